;; The library's example: a post gets a new title, and the pages that the change made stale are
;; listed, written again to the static cache, and the routes' queries split by infer.
(require '[datomic.api :as d]
         '[reitit.core :as r]
         '[systems.syberel.alpha.internal.html-cache :as hc]
         '[systems.syberel.alpha.internal.query-inference :as qi]
         '[systems.syberel.alpha.internal.route-cache :as rc])

(def conn (do (d/create-database "datomic:mem://example") (d/connect "datomic:mem://example")))

@(d/transact conn [{:db/ident :post/slug :db/valueType :db.type/string
                    :db/cardinality :db.cardinality/one :db/unique :db.unique/identity}
                   {:db/ident :post/title :db/valueType :db.type/string
                    :db/cardinality :db.cardinality/one}
                   {:db/ident :post/comments :db/valueType :db.type/ref
                    :db/cardinality :db.cardinality/many :db/isComponent true}
                   {:db/ident :comment/text :db/valueType :db.type/string
                    :db/cardinality :db.cardinality/one}])
@(d/transact conn [{:post/slug "hello" :post/title "Hello" :post/comments [{:comment/text "Hi!"}]}
                   {:post/slug "winter" :post/title "Winter"}])

(def router
  (r/router
   [["/" {:name :home
          :query {:query/key :posts
                  :query/args ['[:find [(pull ?e [:post/slug :post/title]) ...] :where [?e :post/title]]]}}]
    ["/posts/:slug" {:name :post :mapping {:slug [:post/slug]}
                     :query {:query/key :post
                             :query/args ['[:find (pull ?e [:post/title {:post/comments [:comment/text]}]) .
                                            :in $ ?slug :where [?e :post/slug ?slug]]]}}]]))

(def tx @(d/transact conn [{:post/slug "hello" :post/title "Hello, world"}]))
(def uris (rc/gather-affected-uris {:request {:uri "/posts/hello"} :tx tx} router))
(println "stale after the new title:" uris)
(doseq [uri uris]
  (hc/render-static! uri "index.html" (str "<h1>" uri "</h1>"))
  (println "wrote" (str "resources/public/cache" (if (= uri "/") "" uri) "/index.html")))
(println "queries:")
(run! prn (qi/infer (map (comp :query second) (r/routes router)) [:post/comments]
                    (fn [k binding] {:query/key k :binding binding})))
(d/shutdown true)
